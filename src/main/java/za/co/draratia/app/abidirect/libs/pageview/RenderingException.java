/*
 * Checked exception holding only a message; it is the type that onRenderingException receives.
 */
package za.co.draratia.app.abidirect.libs.pageview;

public class RenderingException extends Exception {
	private static final long serialVersionUID = 1010978161527539002L;
	
	public RenderingException(String message){
		super(message);
	}
}
