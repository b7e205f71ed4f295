package androidx.privacysandbox.ads.adservices.adid;

import java.util.concurrent.Executor;

/** Kind 18: runs each command at once on the calling thread. */
public final class CompletionExecutor implements Executor {
    public final int kind;

    public CompletionExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
