/*
 * A Room entity that stores a method string and a JSON string against an account and a timestamp,
 * with each row keyed by a generated id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Sync {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private long account;

    /**
     * The json is kept as raw text and this class never parses or checks it, so malformed content
     * is stored unchanged.
     */
    private String method, json;

    private long timestamp;

    public Sync() {
    }

    public Sync(long id, long account, String method, String json, long timestamp) {
        this.id = id;
        this.account = account;
        this.method = method;
        this.json = json;
        this.timestamp = timestamp;
    }

    public long getAccount() {
        return account;
    }

    public long getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public String getMethod() {
        return method;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Prints every field including the whole json text, so a large payload produces an equally
     * long string.
     */
    @Override
    public String toString() {
        return "Sync [id=" + id + ", account=" + account + ", method=" + method + ", json=" + json + ", timestamp="
                + timestamp + "]";
    }
}
