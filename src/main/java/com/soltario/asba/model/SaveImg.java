/*
 * Holds one image record as a mutable bean, an int id plus four url-related values, reached only
 * through getters and setters and matching the columns of the saveimg table.
 */
package com.soltario.asba.model;

public class SaveImg {
    /**
     * Stays 0 until set, so a freshly built object carries no table key.
     */
    private int id;
    private String url;
    private String urldate;
    private long urltime;
    private long urlsize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrldate() {
        return urldate;
    }

    public void setUrldate(String urldate) {
        this.urldate = urldate;
    }

    public long getUrltime() {
        return urltime;
    }

    public void setUrltime(long urltime) {
        this.urltime = urltime;
    }

    public long getUrlsize() {
        return urlsize;
    }

    public void setUrlsize(long urlsize) {
        this.urlsize = urlsize;
    }
}
