/*
 * Holds one column's menu data as plain fields with getters and setters: top-level properties, one
 * FooterBean, and a list of ListBean chapters, each of which holds its own list of UnitBean
 * entries. No method does more than store or return its field, so nothing is checked or converted.
 * Counts, orders, prices and yes/no flags all stay Strings, and callers have to parse them. The
 * nesting is the only structure the types share: menu, then its chapter list, then each chapter's
 * unit list.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import java.util.List;

public class Column_MenuBean {

    /**
     * Null until setFooter is called. No default instance is created.
     */
    private FooterBean footer;
    private String iscomment;
    private String imgUrlStr;
    private String authorName;
    private String price;
    /**
     * Like the other flag-like fields, this is kept as raw text. No value is checked here, so a
     * caller comparing it must match the exact string that was stored.
     */
    private String subscribed;
    private String isstudy;
    private String wentstudy;
    private String sectionid;
    /**
     * Null until set. getList returns this same list object rather than a copy, so changes made
     * through it show up in this bean.
     */
    private List<ListBean> list;

    public String getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public String getIsstudy() {
        return isstudy;
    }

    public void setIsstudy(String isstudy) {
        this.isstudy = isstudy;
    }

    public String getWentstudy() {
        return wentstudy;
    }

    public void setWentstudy(String wentstudy) {
        this.wentstudy = wentstudy;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public FooterBean getFooter() {
        return footer;
    }

    public void setFooter(FooterBean footer) {
        this.footer = footer;
    }

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getImgUrlStr() {
        return imgUrlStr;
    }

    public void setImgUrlStr(String imgUrlStr) {
        this.imgUrlStr = imgUrlStr;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Footer data with four String fields. chapter_order and unit_order are text and are not
     * numbers here, so sorting them as strings would put "10" before "2".
     */
    public static class FooterBean {

        private String chapter_order;
        private String unit_order;
        private String unit_title;
        private String chapter_pic;

        public String getChapter_order() {
            return chapter_order;
        }

        public void setChapter_order(String chapter_order) {
            this.chapter_order = chapter_order;
        }

        public String getChapter_pic() {
            return chapter_pic;
        }

        public void setChapter_pic(String chapter_pic) {
            this.chapter_pic = chapter_pic;
        }

        public String getUnit_order() {
            return unit_order;
        }

        public void setUnit_order(String unit_order) {
            this.unit_order = unit_order;
        }

        public String getUnit_title() {
            return unit_title;
        }

        public void setUnit_title(String unit_title) {
            this.unit_title = unit_title;
        }
    }

    /**
     * One chapter entry. Each one carries its own unit list, and nothing here keeps its cardsum in
     * step with the units' cardsum values.
     */
    public static class ListBean {

        private String chapter_id;
        private String title;
        private String pic;
        private String down;
        private String cardsum;
        private String testsum;
        /**
         * This is the only primitive field in these classes, so it defaults to false rather than
         * null when never set.
         */
        private boolean isLock;
        /**
         * Null until setUnit is called. The getter returns the stored list itself.
         */
        private List<UnitBean> unit;

        /**
         * The getter is named getIsLock rather than isLock, so code that looks up accessors by
         * name must use this exact name.
         */
        public boolean getIsLock() {
            return isLock;
        }

        public void setIsLock(boolean isLock) {
            this.isLock = isLock;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDown() {
            return down;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public String getCardsum() {
            return cardsum;
        }

        public void setCardsum(String cardsum) {
            this.cardsum = cardsum;
        }

        public String getTestsum() {
            return testsum;
        }

        public void setTestsum(String testsum) {
            this.testsum = testsum;
        }

        public List<UnitBean> getUnit() {
            return unit;
        }

        public void setUnit(List<UnitBean> unit) {
            this.unit = unit;
        }

        /**
         * One unit inside a chapter. It holds both unit_id and unit_num, and nothing ties
         * section_id to the menu's sectionid.
         */
        public static class UnitBean {

            private String unit_id;
            private String unit_num;
            private String section_id;
            private String unit_title;
            private String cardsum;
            private String schedule;
            private String update;

            public String getUnit_num() {
                return unit_num;
            }

            public void setUnit_num(String unit_num) {
                this.unit_num = unit_num;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getSection_id() {
                return section_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public String getUnit_title() {
                return unit_title;
            }

            public void setUnit_title(String unit_title) {
                this.unit_title = unit_title;
            }

            public String getCardsum() {
                return cardsum;
            }

            public void setCardsum(String cardsum) {
                this.cardsum = cardsum;
            }

            public String getSchedule() {
                return schedule;
            }

            public void setSchedule(String schedule) {
                this.schedule = schedule;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }
        }
    }
}
