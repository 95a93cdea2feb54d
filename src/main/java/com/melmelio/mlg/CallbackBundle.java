/*
 * Callback contract that hands a result Bundle back to the code that requested it.
 */
package com.melmelio.mlg;

import android.os.Bundle;

public interface  CallbackBundle {
    public abstract void callback(Bundle bundle);
}
