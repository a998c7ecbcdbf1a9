/*
 * Gathers the three required children of the fragment_tasks layout, along with its MotionLayout
 * root, into one object. inflate builds the tree from R.layout.fragment_tasks and passes it to
 * bind. bind looks up each id in alphabetical order, casts the matches and constructs the binding.
 * The first missing id stops the lookups and raises a NullPointerException with its resource name.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.maxfocus.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the <code>fragment_tasks</code> layout.
 */
public final class FragmentTasksBinding {

    /**
     * Root is a MotionLayout rather than a ConstraintLayout, so bind's cast fails if the layout's
     * root element is changed to another type.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Container view that can host a fragment; the binding only stores the reference.
     */
    public final FragmentContainerView frontLayerContent;

    public final AppCompatTextView stub;

    public final RecyclerView tasks;

    private FragmentTasksBinding(
            @NonNull MotionLayout rootView,
            @NonNull FragmentContainerView frontLayerContent,
            @NonNull AppCompatTextView stub,
            @NonNull RecyclerView tasks) {
        this.rootView = rootView;
        this.frontLayerContent = frontLayerContent;
        this.stub = stub;
        this.tasks = tasks;
    }

    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTasksBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the view is added by hand
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTasksBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and reaches the throw. For example, with stub and tasks both
        // missing, stub is checked first, so the error names stub.
        missingId: {
            id = R.id.front_layer_content;
            FragmentContainerView frontLayerContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (frontLayerContent == null) {
                break missingId;
            }

            id = R.id.stub;
            AppCompatTextView stub = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = R.id.tasks;
            RecyclerView tasks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tasks == null) {
                break missingId;
            }

            return new FragmentTasksBinding(
                    (MotionLayout) rootView, frontLayerContent, stub, tasks);
        }
        // Turns the failed id into its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
