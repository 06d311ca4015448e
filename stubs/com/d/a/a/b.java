// Stand-in for the list-expansion library's callback, which no registry serves.
package com.d.a.a;

public interface b {
    // Called with the position of the row that was just opened or closed.
    void a(int position);
}
