// Stand-in for the list-expansion library's callback, which no registry serves.
package listexpansion;

public interface OnToggleListener {
    // Called with the position of the row that was just opened or closed.
    void onToggled(int position);
}
