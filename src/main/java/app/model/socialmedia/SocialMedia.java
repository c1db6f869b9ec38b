package app.model.socialmedia;

import java.util.Date;

/**
 * A social media of the catalogue: what the drawer shows of it, where its site is, and how much it
 * was used. Resource fields hold resource ids.
 */
public final class SocialMedia {

    public int id;
    /**
     * Zero-based position in the catalogue file. Storage keys on id, not on index.
     */
    public int index;
    public String category;
    public String name;
    public String description;
    public String url;
    public int imageRes;
    /**
     * The Integer fields are null when the catalogue entry names no resource.
     */
    public Integer backgroundRes;
    public int color;
    public Integer secondaryColor;
    public Integer gradient;

    public boolean isOpened;
    /**
     * These come from this id's stored Period; they stay 0 and null when there is none.
     */
    public int openCount;
    public Date firstOpened;
    public Date lastOpened;
}
