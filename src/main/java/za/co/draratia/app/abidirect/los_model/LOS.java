package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The Look of Success document of one outlet: the outlet account, the link the document is
 * downloaded from and its name.
 */
@Entity
public class LOS {
    /**
     * Room assigns a new id when this is 0 on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String account;
    public String link;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
