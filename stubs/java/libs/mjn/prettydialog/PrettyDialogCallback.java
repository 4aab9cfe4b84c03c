/*
 * Stand-in for the PrettyDialog library's callback (the library is not served here).
 */
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
	void onClick();
}
