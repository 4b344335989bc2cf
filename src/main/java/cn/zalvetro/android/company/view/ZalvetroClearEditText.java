/*
 * A container that inflates an edit field with a clear icon, styles both from XML attributes, and
 * hides the icon whenever the text is empty. Each constructor reads the attributes into the fields
 * below and then applies them to the inflated children. onFinishInflate attaches the text watcher
 * and the icon's click handler. Every text change updates the icon and passes the full text to an
 * optional listener.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class ZalvetroClearEditText extends AutoLinearLayout {

    private ViewGroup etContent;
    private EditText etEdit;
    private ImageView etIv;
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    /**
     * These defaults are replaced in initAttr on every construction; etHint becomes null when the
     * etHint attribute is absent.
     */
    private int contentHeight=160;
    private int contentColor=0xffffffff;
    private int etTvColor=0xff000000;
    private int etSize=40;
    private int etInputType=0;
    private String etHint="提示信息";

    public ZalvetroClearEditText( Context context) {
        this(context,null);
    }

    public ZalvetroClearEditText( Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZalvetroClearEditText( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttr must run first because initView applies the values it fills in.
        initAttr(context,attrs);
        initView(context);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML get LayoutParams built from their own attributes.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor the helper is skipped; otherwise it adjusts children before the
        // superclass measures them.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initAttr(Context context, AttributeSet attrs){
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZalvetroClearEditText);
        // The XML dimension, default 160, goes through AutoDensityUtil.px2width and becomes the
        // content row's height in initView.
        contentHeight = AutoDensityUtil.px2width(context, mTypedArray.getDimensionPixelOffset(R.styleable.ZalvetroClearEditText_etContentHeight, 160));
        contentColor = mTypedArray.getColor(R.styleable.ZalvetroClearEditText_etContentColor, Color.WHITE);
        etTvColor = mTypedArray.getColor(R.styleable.ZalvetroClearEditText_etTextColor, Color.BLACK);
        // The attribute default here is 30, not the field's 40; initView applies the result as a
        // pixel size.
        etSize = AutoDensityUtil.px2width(context, mTypedArray.getDimensionPixelOffset(R.styleable.ZalvetroClearEditText_etTextSize, 30));
        // Mapped in initView: 0 text, 1 number, 2 text password, 3 numeric password; any other
        // value falls back to plain text.
        etInputType = mTypedArray.getInteger(R.styleable.ZalvetroClearEditText_etInputType, 0);
        etHint=mTypedArray.getString(R.styleable.ZalvetroClearEditText_etHint);
        mTypedArray.recycle();
    }

    private void initView(Context context){
        // The layout is attached to this view, so the findViewById calls below search its newly
        // added children.
        LayoutInflater.from(context).inflate(R.layout.zalvetro_et_iv_clear,this,true);
        etContent= (ViewGroup) findViewById(R.id.zalvetro_et_iv_clear_content);
        etEdit= (EditText) findViewById(R.id.zalvetro_et_iv_clear_et);
        etIv= (ImageView) findViewById(R.id.zalvetro_et_iv_clear_iv);
        // The content row fills the parent's width and takes the height read from attributes.
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,contentHeight);
        etContent.setLayoutParams(params);
        etContent.setBackgroundColor(contentColor);
        etEdit.setTextColor(etTvColor);
        // Pixel units keep the converted etSize from being scaled again.
        etEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, etSize);
       switch (etInputType){
           case 0:
               etEdit.setInputType(InputType.TYPE_CLASS_TEXT);
               break;
           case 1:
               etEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
               break;
           case 2:
               etEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
               break;
           case 3:
               etEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
               break;
           default:
               etEdit.setInputType(InputType.TYPE_CLASS_TEXT);
           break;
       }
        etEdit.setHint(etHint);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initData runs only from here, so the watcher and the clear-click handler exist only for
        // instances inflated from XML.
        initData();
    }

    /**
     * Returns null only when the edit field was not found during inflation.
     */
    public String getEditTextString(){
        if (etEdit!=null)
            return etEdit.getText().toString();
        else return null;
    }

    public void setEditTextString(String s){
        // Null and empty input both leave the field empty.
        etEdit.setText(TextUtils.isEmpty(s)?"":s);
    }

    public void setEditTextLastLength(){
        // Places the cursor after the last character.
        etEdit.setSelection(etEdit.getText().length());
    }

    private void initData(){
        // The icon's first visibility follows any text already present at inflation.
        if (TextUtils.isEmpty(getEditTextString())){
            etIv.setVisibility(View.GONE);
        }else {
            etIv.setVisibility(View.VISIBLE);
        }
        etEdit.addTextChangedListener(mTextWater);
        etIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides the icon and reports an empty string to
                // the listener.
                if (!TextUtils.isEmpty(getEditTextString()))
                    etEdit.setText("");
            }
        });
    }

    public EditText getEditText(){
        if (etEdit!=null)
            return etEdit;
        else
            return null;
    }

    public ImageView getEtIv(){
        if (etIv!=null)
        return etIv;
        else return null;
    }

    TextWatcher mTextWater = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener hears about the change before the icon's visibility is updated and gets
            // a String copy of the text.
            if (editTextChangeListener != null)
                editTextChangeListener.afterTextChangeListener(getEditTextString());
            if (TextUtils.isEmpty(getEditTextString())) {
                etIv.setVisibility(View.GONE);
            } else {
                etIv.setVisibility(View.VISIBLE);
            }
        }
    };

    private OnEditTextAfterTextChangeListener editTextChangeListener;
    public void setOnEditTextAfterTextChangeListener(OnEditTextAfterTextChangeListener onEditTextAfterTextChangeListener){
        editTextChangeListener=onEditTextAfterTextChangeListener;
    }

    public interface OnEditTextAfterTextChangeListener{
        void afterTextChangeListener(String string);
    }

}
