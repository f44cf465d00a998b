// Stand-in for com.trycatch.mysnackbar (a TSnackbar fork, not served by any registry): the kinds of message and their background colours.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS(0xFF4CAF50),
    ERROR(0xFFF44336);

    final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
