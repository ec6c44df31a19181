/*
 * Plain data holder for one post: id, title, image asset name, contents and a favorited flag.
 * Title may be null; PostsRCAdapter then shows the contents in its place. The four-argument
 * constructor leaves Favorited false. The no-argument constructor leaves every field at its
 * default, for filling through the setters.
 */
package com.fenlatia.oklatkhafifa.Utils;

public class Post {

    int Id;
    String Title;
    String Image;
    String Contents;
    boolean Favorited;

    public boolean isFavorited() {
        return Favorited;
    }

    public void setFavorited(boolean favorited) {
        Favorited = favorited;
    }

    public Post() {
    }

    public Post(int id, String title, String image, String contents) {
        Id = id;
        Title = title;
        Image = image;
        Contents = contents;
    }

    public Post(int id, String title, String image, String contents, boolean favorited) {
        Id = id;
        Title = title;
        Image = image;
        Contents = contents;
        Favorited = favorited;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }
}
