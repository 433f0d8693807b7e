/*
 * Holds one channel's id, category id, name, URL and thumbnail URL as strings that are set in the
 * constructor and then only read through getters, since the class has no setters.
 */
package com.ellafen.goocoderfree.models;

public class Channel {

    private String id;
    private String categoryId;
    private String name;
    private String url;
    private String thumbUrl ;

    /**
     * Stores each argument as given, with no null or format checks, so a null passed here comes
     * back unchanged from the matching getter.
     */
    public Channel(String _id,String _categoryId, String _name,String _url, String _thumb) {
        this.id = _id;
        this.categoryId = _categoryId;
        this.name = _name;
        this.url = _url;
        this.thumbUrl = _thumb;
    }
    public String getCategoryId(){
        return categoryId;
    }

    public String getId(){
        return id;
    }

    public String getName(){
        return name;
    }

    public String getThumbUrl(){
        return thumbUrl;
    }

    public String getUrl(){
        return url;
    }
}
