/*
 * Holds one category row as DBHelper.getCategories builds it; the fields are package-private and
 * set once in the constructor.
 */
package com.fenlatia.oklatkhafifa.Utils;

public class Category {

    int Id;
    String Name;
    String Description;
    String Image;
    int PostCount;
    /**
     * Set when some category names this one as parent; it has no getter, so only code in this
     * package can read it.
     */
    boolean HasChilds;

    public Category(int id, String name, String description, String image, int postCount, boolean hasChilds) {
        Id = id;
        Name = name;
        Description = description;
        Image = image;
        PostCount = postCount;
        HasChilds = hasChilds;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public int getPostCount() {
        return PostCount;
    }
}
