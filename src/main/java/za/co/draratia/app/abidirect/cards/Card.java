/*
 * Base type for serializable list cards, where each subclass builds its own Android view for a
 * given list position.
 */
package za.co.draratia.app.abidirect.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public abstract class Card implements Serializable {
	private static final long serialVersionUID = -3583892138552418881L;
	public abstract View createView(Context context, int position, ViewGroup parent);
}
