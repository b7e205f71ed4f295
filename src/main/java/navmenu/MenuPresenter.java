package navmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * The drawer menu's layout state as LayoutChangeListener keeps it for a NavigationView: whether
 * the drawer sits at the top of the screen, the header container, the menu list and the top
 * padding (status bar height) the list gets when there is no header. One per view, kept in a tag.
 */
public final class MenuPresenter {
    public boolean atTop;
    public ViewGroup headerLayout;
    public View menuView;
    public int topPadding;

    public static MenuPresenter of(NavigationView navigationView) {
        MenuPresenter presenter = (MenuPresenter) navigationView.getTag(com.google.android.material.R.id.navigation_header_container);
        if (presenter == null) {
            presenter = new MenuPresenter();
            navigationView.setTag(com.google.android.material.R.id.navigation_header_container, presenter);
            presenter.menuView = navigationView.getChildAt(0);
            int statusBar = navigationView.getResources().getIdentifier("status_bar_height", "dimen", "android");
            presenter.topPadding = statusBar > 0 ? navigationView.getResources().getDimensionPixelSize(statusBar) : 0;
        }
        presenter.headerLayout = navigationView.getHeaderCount() > 0
                ? (ViewGroup) navigationView.getHeaderView(0).getParent()
                : new FrameLayout(navigationView.getContext());
        return presenter;
    }
}
