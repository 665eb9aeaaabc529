/*
 * Holds one row of a Room table made of string columns, keyed by a generated long id and unique
 * across five of those columns, with WERKS completing the key. Room reads and writes each column
 * through its getter and setter.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Index names must match fields exactly, and MATNR leads for MATNR lookups. Five equal non-null
 * values clash, but a null WERKS never does, since SQLite treats NULLs as distinct.
 */
@Entity(indices = {@Index(value = {"MATNR","KAPPL","KSCHL","SPART","WERKS"},unique = true)})
public class Y_KOTG618 {
    // Leaving id at 0 lets SQLite pick the next rowid when Room inserts.
    @PrimaryKey(autoGenerate = true)
    long id;
    String KAPPL;
    String KSCHL;
    String SPART;
    String WERKS;
    String MATNR;
    // DATBI, DATAB and LOAD_DT lie outside the index, so rows differing only in these still clash.
    String DATBI;
    String DATAB;
    String LOAD_DT;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKAPPL() {
        return KAPPL;
    }

    public void setKAPPL(String KAPPL) {
        this.KAPPL = KAPPL;
    }

    public String getKSCHL() {
        return KSCHL;
    }

    public void setKSCHL(String KSCHL) {
        this.KSCHL = KSCHL;
    }

    public String getSPART() {
        return SPART;
    }

    public void setSPART(String SPART) {
        this.SPART = SPART;
    }

    public String getWERKS() {
        return WERKS;
    }

    public void setWERKS(String WERKS) {
        this.WERKS = WERKS;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getDATBI() {
        return DATBI;
    }

    public void setDATBI(String DATBI) {
        this.DATBI = DATBI;
    }

    public String getDATAB() {
        return DATAB;
    }

    public void setDATAB(String DATAB) {
        this.DATAB = DATAB;
    }

    public String getLOAD_DT() {
        return LOAD_DT;
    }

    public void setLOAD_DT(String LOAD_DT) {
        this.LOAD_DT = LOAD_DT;
    }
}
