/*
 * Room table row holding a description, a score and up to three action texts. The score is stored
 * as text, so any ordering or comparison of scores must parse it first.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class RedScore {

    /**
     * Room assigns the id on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String redIndDescription;
    /**
     * A String, so sorting on it is lexical: "10" comes before "9".
     */
    private String score;
    /**
     * Three fixed action columns; a fourth action would need a new field and a schema change.
     */
    private String action1;
    private String action2;
    private String action3;

    public RedScore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRedIndDescription() {
        return redIndDescription;
    }

    public void setRedIndDescription(String redIndDescription) {
        this.redIndDescription = redIndDescription;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAction1() {
        return action1;
    }

    public void setAction1(String action1) {
        this.action1 = action1;
    }

    public String getAction2() {
        return action2;
    }

    public void setAction2(String action2) {
        this.action2 = action2;
    }

    public String getAction3() {
        return action3;
    }

    public void setAction3(String action3) {
        this.action3 = action3;
    }
}
