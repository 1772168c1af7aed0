/*
 * Keeps a shared static request code of 212 and an atomic counter, next to an instance launch
 * method and an empty callback interface.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

public class ActivityLauncher
{
    public static int requestCode = 212;
    public static AtomicInteger counter = new AtomicInteger(0);

    public void launchForResult(Intent intent, ResultCallback callback)
    {
        throw null;
    }

    public static interface ResultCallback
    {
    }
}
