/*
 * Handles the cancel button of an AdjustFragment. It calls restore on every parameter of the
 * fragment's AdjustFilter and writes the resulting values back into the filter's target, both into
 * its Java fields and as shader float uniforms. The filter's type code picks which class the
 * target is cast to and which field each parameter index feeds. Afterwards it does the same as
 * ConfirmClickListener: it hands the model to the activity, shows the activity's recycler view and
 * removes the helper fragment.
 */
package app.adjust;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;

import gpu.PairUniformFilter;
import gpu.UniformFilter;
import gpu.DualUniformFilter;
import gpu.LevelFilter;
import gpu.SingleUniformFilter;
import gpu.TripleUniformFilter;
import model.AdjustParam;
import U.AdjustFilter;

import java.util.ArrayList;

public final class CancelClickListener implements View.OnClickListener {
    public final AdjustFragment fragment;

    public CancelClickListener(final AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.i("CLICKED", "cancelBtn");

        AdjustFragment adjFrag = fragment;
        // The model must be non-null, and its target must be of the class that the matching case
        // casts to; otherwise the cast throws ClassCastException.
        AdjustFilter toFill = adjFrag.model;

        // In the cases that loop by index, each parameter is restored and uploaded in one pass. In
        // the other cases every parameter is restored first, and then only param 0 is uploaded.
        switch (toFill.type) {

            // Two params, mapped crosswise: param 0 feeds secondValue and param 1 feeds value.
            // Indexes past 1 are restored but not uploaded.
            case 3: {
                for (int i = 0; i < toFill.params.size(); i++) {
                    ((AdjustParam) toFill.params.get(i)).restore();
                    float b = ((AdjustParam) toFill.params.get(i)).value;
                    switch (i) {
                        case 0: {
                            DualUniformFilter temper = (DualUniformFilter) toFill.target;
                            temper.secondValue = b;
                            temper.setFloat(b, temper.secondValueLocation);
                            break;
                        }
                        case 1: {
                            DualUniformFilter temper = (DualUniformFilter) toFill.target;
                            temper.value = b;
                            temper.setFloat(b, temper.valueLocation);
                            break;
                        }
                    }
                }
                break;
            }
            // Only param 0 is uploaded, into level, but the loop still restores every param. At
            // least one param is needed, because get(0) throws on an empty list.
            case 7: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                SingleUniformFilter t3 = (SingleUniformFilter) toFill.target;
                float alpha = ((AdjustParam) toFill.params.get(0)).value;
                t3.level = alpha;

                t3.setFloat(alpha, t3.levelLocation);
                break;
            }
            // Three params map in order to the first, second and third uniforms; indexes past 2
            // are restored only.
            case 5: {
                for (int i = 0; i < toFill.params.size(); i++) {
                    ((AdjustParam) toFill.params.get(i)).restore();
                    float b = ((AdjustParam) toFill.params.get(i)).value;
                    switch (i) {
                        case 0: {
                            TripleUniformFilter temper = (TripleUniformFilter) toFill.target;
                            temper.firstValue = b;
                            temper.setFloat(b, temper.firstLocation);
                            break;
                        }
                        case 1: {
                            TripleUniformFilter temper = (TripleUniformFilter) toFill.target;
                            temper.secondValue = b;
                            temper.setFloat(b, temper.secondLocation);
                            break;
                        }
                        case 2: {
                            TripleUniformFilter temper = (TripleUniformFilter) toFill.target;
                            temper.thirdValue = b;
                            temper.setFloat(b, temper.thirdLocation);
                            break;
                        }
                    }
                }
                break;
            }
            // Same shape as type 3 but on a PairUniformFilter and in straight order: param 0 goes
            // to firstValue and param 1 to secondValue.
            case 9: {
                for (int i = 0; i < toFill.params.size(); i++) {
                    ((AdjustParam) toFill.params.get(i)).restore();
                    float b = ((AdjustParam) toFill.params.get(i)).value;
                    switch (i) {
                        case 0: {
                            PairUniformFilter temper = (PairUniformFilter) toFill.target;
                            temper.firstValue = b;
                            temper.setFloat(b, temper.firstLocation);
                            break;
                        }
                        case 1: {
                            PairUniformFilter temper = (PairUniformFilter) toFill.target;
                            temper.secondValue = b;
                            temper.setFloat(b, temper.secondLocation);
                            break;
                        }
                    }
                }
                break;
            }
            // Param 0 goes through setValue instead of writing the field and the uniform directly.
            case 4: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                UniformFilter temper = (UniformFilter) toFill.target;
                temper.setValue(((AdjustParam) toFill.params.get(0)).value);
                break;
            }
            // Cases 0, 2 and 6 are identical: param 0 is written to value and uploaded at
            // valueLocation.
            case 0: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                UniformFilter temper = (UniformFilter) toFill.target;
                float alpha = ((AdjustParam) toFill.params.get(0)).value;
                temper.value = alpha;

                temper.setFloat(alpha, temper.valueLocation);
                break;
            }
            case 2: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                UniformFilter temper = (UniformFilter) toFill.target;
                float alpha = ((AdjustParam) toFill.params.get(0)).value;
                temper.value = alpha;

                temper.setFloat(alpha, temper.valueLocation);
                break;
            }
            case 6: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                UniformFilter temper = (UniformFilter) toFill.target;
                float alpha = ((AdjustParam) toFill.params.get(0)).value;
                temper.value = alpha;

                temper.setFloat(alpha, temper.valueLocation);
                break;
            }
            // Like case 0, except that the uniform upload is skipped while the target is not
            // initialized; value is still stored, so the field keeps the restored number.
            case 8: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                UniformFilter temper = (UniformFilter) toFill.target;
                float l0 = ((AdjustParam) toFill.params.get(0)).value;
                temper.value = l0;
                if (temper.initialized)
                    temper.setFloat(l0, temper.valueLocation);
                break;
            }
            // Param 0 goes through the LevelFilter's own setValue.
            case 1: {
                for (AdjustParam adjState : (ArrayList<AdjustParam>) toFill.params)
                    adjState.restore();

                LevelFilter temper = (LevelFilter) toFill.target;
                temper.setValue(((AdjustParam) toFill.params.get(0)).value);
                break;
            }
            // Any other type is treated as a PairFilter. Param 0 goes through setValue. Param 1 is
            // stored unscaled in secondValue but uploaded divided by 100, so 50 is sent as 0.5.
            default: {
                for (int i = 0; i < toFill.params.size(); i++) {
                    ((AdjustParam) toFill.params.get(i)).restore();
                    float b = ((AdjustParam) toFill.params.get(i)).value;
                    switch (i) {
                        case 0: {
                            DualUniformFilter temper = (DualUniformFilter) toFill.target;
                            temper.setValue(b);
                            break;
                        }
                        case 1: {
                            DualUniformFilter temper = (DualUniformFilter) toFill.target;
                            temper.secondValue = b;
                            temper.setFloat((float) (b / 100.0), temper.secondValueLocation);
                            break;
                        }
                    }
                }
                break;
            }
        }


        // requireActivity throws IllegalStateException if the fragment is no longer attached, and
        // the cast requires the host to be a LabPixzAdjustActivity.
        LabPixzAdjustActivity where = (LabPixzAdjustActivity) adjFrag.requireActivity();

        where.addOrUpdateFilter(adjFrag.model);

        where.recyclerView.setVisibility(View.VISIBLE);

        // The transaction removes the fragment held in the activity's helper field; commit
        // schedules the removal rather than running it at once.
        FragmentTransaction fm = where.getSupportFragmentManager().beginTransaction();

        fm.remove(where.helper);

        fm.commit();
    }
}
