/*
 * Room entity for the Media table. Each row holds a media type, a file type, a description, a link
 * and a local path, and no two rows may share the same description and link pair.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index makes a second insert with the same description and link pair fail, unless the
 * DAO's conflict strategy says otherwise. Under SQLite rules, rows where either column is NULL
 * never collide.
 */
@Entity(indices = {@Index(value = {"description", "link"}, unique = true)})
public class Media {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String media_type;
    private String description;
    private String link;
    private String local_path;
    private String filetype;

    public Media() {
    }

    // Parameter order differs from field order: filetype comes third, right after media_type, so
    // positional callers must follow this signature.
    public Media(long id, String media_type, String filetype, String description, String link, String local_path) {
        this.id = id;
        this.media_type = media_type;
        this.filetype = filetype;
        this.description = description;
        this.link = link;
        this.local_path = local_path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }
}
