package configstore;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import executors.ImmediateExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * One of the remote-config stores (fetched, activated, defaults), kept as a JSON file in the app's
 * files folder. The file is read once; later reads get the task that holds it.
 */
public final class ConfigCache {
    public final Executor executor;
    public final File file;
    public Task<ConfigContainer> cached;

    public ConfigCache(Context context, Executor executor, String fileName) {
        this.executor = executor;
        this.file = new File(context.getFilesDir(), fileName);
    }

    public synchronized Task<ConfigContainer> get() {
        // A failed read is tried again on the next get.
        if (cached == null || (cached.isComplete() && !cached.isSuccessful())) {
            cached = Tasks.call(executor, this::read);
        }
        return cached;
    }

    public Task<ConfigContainer> put(ConfigContainer container) {
        return Tasks.call(executor, () -> {
            write(container);
            synchronized (this) {
                cached = Tasks.forResult(container);
            }
            return container;
        });
    }

    public synchronized void clear() {
        cached = Tasks.forResult(null);
        executor.execute(file::delete);
    }

    /**
     * Waits up to 5 s for the stored container. It may run on the main thread, so it waits on a
     * latch instead of Tasks.await; a failed or late read gives null.
     */
    public ConfigContainer getBlocking() {
        Task<ConfigContainer> task = get();
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            task.addOnCompleteListener(ImmediateExecutor.INSTANCE, done -> latch.countDown());
            try {
                if (!latch.await(5, TimeUnit.SECONDS)) {
                    Log.d("FirebaseRemoteConfig", "Reading from storage file failed.");
                    return null;
                }
            } catch (InterruptedException e) {
                return null;
            }
        }
        return task.isSuccessful() ? task.getResult() : null;
    }

    private ConfigContainer read() throws IOException, JSONException {
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            while (offset < bytes.length) {
                int n = in.read(bytes, offset, bytes.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
        }
        return ConfigContainer.fromJson(new String(bytes, StandardCharsets.UTF_8));
    }

    private synchronized void write(ConfigContainer container) throws IOException, JSONException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(container.toJson().getBytes(StandardCharsets.UTF_8));
        }
    }
}
