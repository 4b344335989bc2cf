package cn.zalvetro.android.company.view.bean;

/**
 * What to share. Either a local image file (the one-argument constructor) or a web page with a
 * title, a text, a picture address and the page address.
 */
public class ZalvetroShareParams {

    private String title;
    private String text;
    private String imageUrl;
    private String url;
    private String imagePath;

    /**
     * Shares the image file at imagePath by itself.
     */
    public ZalvetroShareParams(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Shares the page at url, shown with title, text and the picture at imageUrl.
     */
    public ZalvetroShareParams(String title, String text, String imageUrl, String url) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }
}
