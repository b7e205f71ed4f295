package slider;

/** Receives slider progress (TaskDispatcher). */
public interface SliderListener {
    void onSliderProgress(long progress);
}
