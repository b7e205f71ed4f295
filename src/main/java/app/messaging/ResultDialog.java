package app.messaging;

import android.app.Service;
import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A service that handles each intent it is given on its own background thread. */
public abstract class ResultDialog extends Service {
    public static int flag;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public abstract void handleIntent(Intent intent);
}
