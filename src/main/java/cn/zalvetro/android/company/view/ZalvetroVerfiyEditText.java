/*
 * Compound input row: it inflates a layout holding an input field and a verification-code label
 * inside a content container, then styles them from XML attributes. The constructor must run
 * initAttr before initView, because initView reads the fields that initAttr fills. Before each
 * measure pass, AutoLayoutHelper rescales the children. Callers read the text and attach focus or
 * text listeners through the accessors.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class ZalvetroVerfiyEditText extends AutoLinearLayout {
    private ViewGroup codeContent;
    private EditText codeEdit;
    private TextView codeVerfiy;

    /**
     * Rescales child sizes under AutoLayout rules; onMeasure uses it before delegating to the
     * superclass.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);
    /**
     * Pixel height of the content container; initAttr replaces this default.
     */
    private int contentHeight=160;
    private int contentColor= Color.WHITE;


    private int etTvColor=Color.BLACK;
    private int etSize=40;
    /**
     * Selects the input type in initView: 0 text, 1 number, 2 text password, 3 numeric password.
     */
    private int etInputType=0;
    /**
     * initAttr overwrites this with getString, which returns null when the etHint attribute is
     * absent.
     */
    private String etHint="提示信息";


    public ZalvetroVerfiyEditText(Context context) {
        this(context,null);
    }

    public ZalvetroVerfiyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalvetroVerfiyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context,attrs);
        initView(context);
    }

    @Override
    public AutoLinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLinearLayout.LayoutParams(getContext(), attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview, where the helper's scaling is not applied.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec,
                heightMeasureSpec);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray mTypedArray=context.obtainStyledAttributes(attrs, R.styleable.ZalvetroVerfiyEditText);

        // When the attribute is absent the default is 160 px; the value then passes through
        // AutoDensityUtil.px2width before it is stored.
        contentHeight=AutoDensityUtil.px2width(context,mTypedArray.getDimensionPixelOffset(R.styleable.ZalvetroVerfiyEditText_etContentHeight,160));
        contentColor=mTypedArray.getColor(R.styleable.ZalvetroVerfiyEditText_etContentColor,Color.WHITE);
        etTvColor=mTypedArray.getColor(R.styleable.ZalvetroVerfiyEditText_etTextColor,Color.BLACK);
        // The XML default here is 30, not the field default of 40, so a view with attributes but
        // no etTextSize starts from 30.
        etSize=AutoDensityUtil.px2width(context,mTypedArray.getDimensionPixelOffset(R.styleable.ZalvetroVerfiyEditText_etTextSize,30));
        etInputType=mTypedArray.getInteger(R.styleable.ZalvetroVerfiyEditText_etInputType,0);
        etHint=mTypedArray.getString(R.styleable.ZalvetroVerfiyEditText_etHint);

        mTypedArray.recycle();
    }

    private void initView(Context context){
        // attachToRoot is true, so the inflated children become direct children of this layout
        // rather than a separate returned view.
        LayoutInflater.from(context).inflate(R.layout.component_et_login_code,this,true);
        codeContent =(ViewGroup) findViewById(R.id.login_register_component_login_code_content);
        codeEdit =(EditText) findViewById(R.id.login_register_component_login_code_et);
        codeVerfiy =(TextView) findViewById(R.id.login_register_component_login_code_verfiy_tv);

        // Replaces the container's XML layout params with a full width and contentHeight in
        // pixels.
        AutoLinearLayout.LayoutParams params=new AutoLinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,contentHeight);
        codeContent.setLayoutParams(params);
        codeContent.setBackgroundColor(contentColor);

        codeEdit.setTextColor(etTvColor);
        // The size is set in raw pixels, not sp, because etSize is already a converted pixel
        // value.
        codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,etSize);
        switch (etInputType){
            case 0:codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);break;
            case 1:codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);break;
            case 2:codeEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);break;
            case 3:codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);break;
            // Any value outside 0 to 3 falls back to plain text.
            default:codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        initData();
    }

    private void initData(){
        codeEdit.setHint(etHint);
        // The label text is fixed here and no attribute can change it.
        codeVerfiy.setText("获取验证码");
    }
    public String getEditTextString(){
        return codeEdit!=null?codeEdit.getText().toString():null;
    }

    public void setEditTextString(String str){
        // Null and empty input both clear the field to "".
        codeEdit.setText(TextUtils.isEmpty(str)?"":str);
    }

    public void setEditTextLastLength(){
        // Moves the caret to the end of the text, e.g. to index 4 for "1234".
        codeEdit.setSelection(codeEdit.getText().length());
    }


    public EditText getEditText(){
        // Both branches return codeEdit, so the result is null only before initView has run.
        return codeEdit!=null?codeEdit:null;
    }

    public void setEditTextOnFocusChangeListener(View.OnFocusChangeListener listener){
        codeEdit.setOnFocusChangeListener(listener);
    }

    public void addEditTextChangedListener(TextWatcher watcher){
        codeEdit.addTextChangedListener(watcher);
    }

    public EditText getCodeEdit() {
        return codeEdit;
    }

    public ViewGroup getCodeContent() {
        return codeContent;
    }

    public TextView getCodeVerfiy() {
        return codeVerfiy;
    }
}
