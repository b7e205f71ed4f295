/*
 * Shows a panel of up to three seek-bar rows for editing the parameters of an AdjustFilter held in
 * model, with a title and confirm and cancel buttons. The caller sets model, rowCount and title
 * before the view is created. onViewCreated first copies each parameter's value and progress into
 * its saved fields, then binds one row per parameter and hides the rest. Slider changes go to one
 * GraphicsHelper per row, and ConfirmClickListener or CancelClickListener closes the panel; the
 * cancel path restores the parameters first.
 */
package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldano.pixzlab.R;

import java.util.ArrayList;
import java.util.Arrays;

import U.AdjustFilter;
import model.AdjustParam;
import app.render.GraphicsHelper;

public class AdjustFragment extends Fragment {

    // Inject layout stuff
    public ImageView cancelButton;
    public ImageView confirmButton;
    public TextView titleView;
    /**
     * Holds the three rows r1 to r3 in that order once the view exists; only the first rowCount of
     * them are visible.
     */
    public ArrayList<SeekRow> rows;

    /**
     * Number of rows to show, from 1 to 3; model.params and model.titles need at least this many
     * entries.
     */
    public int rowCount;
    public String title;

    public AdjustFilter model;

    /**
     * Defaults show one row titled "NO-TITLE"; model still has to be assigned before the view is
     * created.
     */
    public AdjustFragment() {
        rowCount = 1;
        title = "NO-TITLE";
        model = null;
    }

    /**
     * Leaves every field at its Java default: rowCount is 0, so no row is shown, and title and
     * model are null.
     */
    public AdjustFragment(int unused) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        // Inflate
        return inflater.inflate(R.layout.adjust_fragment, parent, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AdjustFilter myModel = model;
        // myModel must be !=null

        // 0.0 Prepare model copy, to save original values
        for (AdjustParam eyeballs : (ArrayList<AdjustParam>) myModel.params) {
            // Runs before any seek bar is bound, so the copy holds the values the filter had on
            // entry, not values changed by the listeners set below.
            eyeballs.savedValue = eyeballs.value;
            eyeballs.savedProgress = eyeballs.progress;
        }

        // 4.0 Find and setContent whatever you need
        cancelButton = view.findViewById(R.id.cancelBtn);
        confirmButton = view.findViewById(R.id.confirmBtn);
        titleView = view.findViewById(R.id.title);

        rows = new ArrayList<>(Arrays.asList(
                new SeekRow(view.findViewById(R.id.r1),
                        view.findViewById(R.id.seek1),
                        view.findViewById(R.id.value1),
                        view.findViewById(R.id.t1)
                ),
                new SeekRow(view.findViewById(R.id.r2),
                        view.findViewById(R.id.seek2),
                        view.findViewById(R.id.value2),
                        view.findViewById(R.id.t2)
                ),
                new SeekRow(view.findViewById(R.id.r3),
                        view.findViewById(R.id.seek3),
                        view.findViewById(R.id.value3),
                        view.findViewById(R.id.t3)
                )
        ));

        int i = 0;
        // i is declared outside the loop so the second loop continues from the first unused row;
        // with rowCount 2, rows 0 and 1 are bound and row 2 is hidden. A rowCount above 3 throws
        // IndexOutOfBoundsException from rows.get.
        for (; i < rowCount; i++) {
            // Show that row
            rows.get(i).container.setVisibility(View.VISIBLE);

            // Set range of that seek bar
            rows.get(i).seekBar.setRange((int) ((AdjustParam) myModel.params.get(i)).min, (int) ((AdjustParam) myModel.params.get(i)).max);
            // Set value of seek bar
            rows.get(i).seekBar.setValue(((AdjustParam) myModel.params.get(i)).progress);
            // Set text title of the row
            rows.get(i).titleView.setText((CharSequence) myModel.titles.get(i));
            // Set custom listener
            rows.get(i).seekBar.setOnSeekChangeListener(new GraphicsHelper(i, 2, this));
        }
        // Set invisible other rows
        for (; i < 3; i++) {
            // GONE rather than INVISIBLE, so unused rows take no space in the layout.
            rows.get(i).container.setVisibility(View.GONE);
        }

        // Set content
        titleView.setText(title);

        // Set possible actions

        // Confirm
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        // Cancel
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
