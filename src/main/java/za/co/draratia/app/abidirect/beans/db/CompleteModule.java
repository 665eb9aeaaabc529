package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * No index or uniqueness is declared, so repeated account and module pairs are kept as separate
 * rows.
 */
@Entity
public class CompleteModule {


    @PrimaryKey(autoGenerate = true)
    private long id;
    private long account;
    private String module;
    /**
     * Stored as text with no format check.
     */
    private String date;

    public CompleteModule(){

    }


    public CompleteModule(long id, long account, String module, String date) {
        this.id = id;
        this.account = account;
        this.module = module;
        this.date = date;
    }

    public long getAccount() {
        return account;
    }

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
