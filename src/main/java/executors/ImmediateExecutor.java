package executors;

import java.util.concurrent.Executor;

/** Runs each command on the calling thread, for task-chain steps that need no thread switch. */
public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
