/*
 * Holds one media record as public fields that Room and gson read and write directly; each getter
 * and setter only reads or replaces its field, with no checks or conversion, so a key absent from
 * the JSON leaves 0 or null.
 */
package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One Look of Success or planogram media file, filled by gson from the fetched "los_media"
 * entries, so the field names are the JSON keys and the Room columns.
 */
@Entity
public class LOSMedia {
    /**
     * Room treats an id of 0 as unset on insert and assigns the next key, so a fetched entry
     * without an id gets a fresh one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int door_count;
    public int class_of_trade_id;
    public String media_type;
    public String file_type;
    public String description;
    public String link;

    public int getId() {
        return id;
    }

    /**
     * An id other than 0 set before insert is kept by Room instead of being generated.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getDoor_count() {
        return door_count;
    }

    public void setDoor_count(int door_count) {
        this.door_count = door_count;
    }

    public int getClass_of_trade_id() {
        return class_of_trade_id;
    }

    public void setClass_of_trade_id(int class_of_trade_id) {
        this.class_of_trade_id = class_of_trade_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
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
}
