package slider;

/** Receives slider progress (TaskDispatcher): run when a drag starts, refresh when it ends. */
public interface SliderListener {
    void onSliderProgress(long progress);

    void run();

    void refresh();
}
