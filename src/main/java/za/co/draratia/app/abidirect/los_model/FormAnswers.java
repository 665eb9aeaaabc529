package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One answer text given for a checklist, as stored in the FormAnswers table.
 */
@Entity
public class FormAnswers {
    /**
     * Room assigns a new id when this is 0 on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int checklist_id;
    public String description;
}
