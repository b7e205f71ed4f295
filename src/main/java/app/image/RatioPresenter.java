package app.image;

/** Presenter of RatioFragment; LabPixzActivity implements it. */
public interface RatioPresenter {
}
