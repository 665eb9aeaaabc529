/*
 * Stand-in for at.grabner.circleprogress.TextMode (Circle-Progress-View), which is not available to
 * this build: what CircleProgressView writes in its middle. The app uses VALUE only.
 */
package at.grabner.circleprogress;

public enum TextMode {
    /** The current value, rounded to a whole number. */
    VALUE
}
