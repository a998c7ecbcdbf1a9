/*
 * Gathers the views of the fragment_report layout into one object, so callers reach them through
 * typed public fields instead of repeated id lookups. Either inflate overload builds the view tree
 * from R.layout.fragment_report and passes its root to bind. bind looks up each of the thirteen
 * required children by id, casts each to its declared type and hands them all to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partly filled
 * binding, so every field of a returned instance refers to a view found under the root.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.maxfocus.R;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the <code>fragment_report</code> layout.
 */
public final class FragmentReportBinding {

    /**
     * Root of the inflated tree, reachable only through getRoot. bind casts the view it receives
     * to ConstraintLayout, so a layout whose root element is another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding only stores this chip group and attaches no listeners; checked state is read and
     * changed through the view itself.
     */
    public final ChipGroup interval;

    public final Chip intervalCustom;

    public final Chip intervalThisWeek;

    public final Chip intervalToday;

    public final HorizontalScrollView intervalWrapper;

    public final Chip intervalYesterday;

    public final RecyclerView legend;

    /**
     * Chart view from the MPAndroidChart library. The binding holds the reference and sets no
     * data, so the chart shows whatever its owner supplies.
     */
    public final PieChart pieChart;

    public final ConstraintLayout reportWrapper;

    public final AppCompatTextView stub;

    public final TextView trackedTime;

    public final TextView trackedTimeLabel;

    public final ConstraintLayout trackedTimeWrapper;

    /**
     * Only bind calls this, and only after every argument has passed its null check, so the
     * constructor does no validation of its own and just copies the references.
     */
    private FragmentReportBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ChipGroup interval,
            @NonNull Chip intervalCustom,
            @NonNull Chip intervalThisWeek,
            @NonNull Chip intervalToday,
            @NonNull HorizontalScrollView intervalWrapper,
            @NonNull Chip intervalYesterday,
            @NonNull RecyclerView legend,
            @NonNull PieChart pieChart,
            @NonNull ConstraintLayout reportWrapper,
            @NonNull AppCompatTextView stub,
            @NonNull TextView trackedTime,
            @NonNull TextView trackedTimeLabel,
            @NonNull ConstraintLayout trackedTimeWrapper) {
        this.rootView = rootView;
        this.interval = interval;
        this.intervalCustom = intervalCustom;
        this.intervalThisWeek = intervalThisWeek;
        this.intervalToday = intervalToday;
        this.intervalWrapper = intervalWrapper;
        this.intervalYesterday = intervalYesterday;
        this.legend = legend;
        this.pieChart = pieChart;
        this.reportWrapper = reportWrapper;
        this.stub = stub;
        this.trackedTime = trackedTime;
        this.trackedTimeLabel = trackedTimeLabel;
        this.trackedTimeWrapper = trackedTimeWrapper;
    }

    /**
     * Returns the same root instance on every call; this is the view to place on screen.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root element's
     * layout_ attributes from XML take effect only once the view is added to a parent.
     */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params that fit it, but attach is always false
        // here; attaching is done by hand below. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so inflate fails in the same way bind does when the
        // layout lacks a required view.
        return bind(root);
    }

    @NonNull
    public static FragmentReportBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so after a break it still holds the id of the lookup
        // that failed, which the message below reports.
        int id;
        // Lookups run in alphabetical order of their id names. A break leaves the block and skips
        // the return, landing on the throw. For example, with both legend and pie_chart absent,
        // legend is checked first, so the error names legend.
        missingId: {
            id = R.id.interval;
            ChipGroup interval = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (interval == null) {
                break missingId;
            }

            id = R.id.interval_custom;
            Chip intervalCustom = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (intervalCustom == null) {
                break missingId;
            }

            id = R.id.interval_this_week;
            Chip intervalThisWeek = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (intervalThisWeek == null) {
                break missingId;
            }

            id = R.id.interval_today;
            Chip intervalToday = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (intervalToday == null) {
                break missingId;
            }

            id = R.id.interval_wrapper;
            HorizontalScrollView intervalWrapper = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (intervalWrapper == null) {
                break missingId;
            }

            id = R.id.interval_yesterday;
            Chip intervalYesterday = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (intervalYesterday == null) {
                break missingId;
            }

            id = R.id.legend;
            RecyclerView legend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (legend == null) {
                break missingId;
            }

            id = R.id.pie_chart;
            PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.report_wrapper;
            ConstraintLayout reportWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (reportWrapper == null) {
                break missingId;
            }

            id = R.id.stub;
            AppCompatTextView stub = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = R.id.tracked_time;
            TextView trackedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trackedTime == null) {
                break missingId;
            }

            id = R.id.tracked_time_label;
            TextView trackedTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trackedTimeLabel == null) {
                break missingId;
            }

            id = R.id.tracked_time_wrapper;
            ConstraintLayout trackedTimeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (trackedTimeWrapper == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new FragmentReportBinding(
                    (ConstraintLayout) rootView,
                    interval,
                    intervalCustom,
                    intervalThisWeek,
                    intervalToday,
                    intervalWrapper,
                    intervalYesterday,
                    legend,
                    pieChart,
                    reportWrapper,
                    stub,
                    trackedTime,
                    trackedTimeLabel,
                    trackedTimeWrapper);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the layout id rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
