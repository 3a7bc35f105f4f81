/*
 * Shows one step of the catalogue ammunition picker as a list and connects it to a
 * SelectAmmunitionPresenter built from the application controller's services. The step's
 * SelectAmmunitionModel comes from the fragment arguments or from saved state, and each new
 * presenter receives it. The presenter loads the rows, takes clicks and calls back through the
 * View methods. Title and subtitle go to the host's support action bar, while next-step and finish
 * calls go to the host activity. The presenter lives from onViewCreated to onDestroyView, and
 * whether it exists decides who writes the model into saved state.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionAdapter;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;

/**
 * One step of the catalogue ammunition picker: lists the step's items and hands the chosen one to
 * the {@link SelectAmmunitionPresenter}. Title and subtitle go to the activity's toolbar. The host
 * activity shows the next step and ends the picker.
 */
public class SelectAmmunitionFragment extends SwarovskiSharedFragment implements SelectAmmunitionContract.View {

    /**
     * Key of the model in both the arguments and saved state, so onCreate reads either place the
     * same way.
     */
    private static final String ARG_SELECT_AMMUNITION_MODEL = "SELECT_AMMUNITION_CURRENT_STEP";

    private OnFragmentInteractionListener onFragmentInteractionListener;
    private ApplicationControllerProvider<?> applicationControllerProvider;
    /**
     * Null before onViewCreated and after onDestroyView; onSaveInstanceState checks it to decide
     * who saves the model.
     */
    private SelectAmmunitionContract.Presenter presenter;
    private SelectAmmunitionAdapter adapter;
    private SelectAmmunitionModel selectAmmunitionModel;

    /**
     * When there is no saved state, onCreate reads the arguments without a null check, so the
     * fragment must be created here.
     */
    public static SelectAmmunitionFragment newInstance(SelectAmmunitionModel selectAmmunitionModel) {
        final SelectAmmunitionFragment fragment = new SelectAmmunitionFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_SELECT_AMMUNITION_MODEL, selectAmmunitionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts must succeed, so the host activity implements both interfaces; a failing cast
        // becomes a RuntimeException that names the context.
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
            applicationControllerProvider = (ApplicationControllerProvider<?>) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener and ApplicationControllerProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter saves the model, with the choice of this step, under the same key.
        selectAmmunitionModel = savedInstanceState != null && savedInstanceState.containsKey(ARG_SELECT_AMMUNITION_MODEL)
                ? savedInstanceState.getParcelable(ARG_SELECT_AMMUNITION_MODEL)
                : getArguments().getParcelable(ARG_SELECT_AMMUNITION_MODEL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_select_ammunition, container, false);
        adapter = new SelectAmmunitionAdapter();
        // The lambda reads the presenter field at click time, so clicks reach the presenter that
        // onViewCreated creates later.
        adapter.setOnItemClickListener((item, position) -> presenter.onListItemClicked(item));
        final RecyclerView recyclerView = view.findViewById(R.id.rvSelectAmmunition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BaseApplicationController applicationController = applicationControllerProvider.getApplicationController();
        final BasePersistenceModule<?> persistenceModule = applicationController.getPersistenceModule();
        // A fresh presenter is built for each view, for example when the fragment returns from the
        // back stack, using the controller's services and the current model.
        presenter = new SelectAmmunitionPresenter(
                applicationController.getAsyncTaskManager(),
                applicationController.getTaskFactory(),
                applicationController.getMeasurementSystemProxyFactory(),
                this,
                selectAmmunitionModel,
                getContext(),
                persistenceModule.getAmmunitionRepository(),
                persistenceModule.getConfigurationRepository(),
                applicationController.getConfigurationObserverRegistry());
        // Starts loading the step's rows, which arrive through showListItems.
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter release its work before the field is cleared; the null then sends
        // onSaveInstanceState to its fallback branch.
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While the view exists, the presenter writes the model; otherwise the fragment's own
        // model is stored under the same key so that onCreate can restore it.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        } else {
            outState.putParcelable(ARG_SELECT_AMMUNITION_MODEL, selectAmmunitionModel);
        }
    }

    @Override
    public void setTitle(String title) {
        // The host must be an AppCompatActivity; without a support action bar the title is
        // dropped.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setSubTitle(String subTitle) {
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }

    @Override
    public void showListItems(ArrayList<SelectAmmunitionListItem> listItems) {
        // The adapter exists from onCreateView on, and rows come only from the presenter, which is
        // created after that.
        adapter.setItems(listItems);
    }

    @Override
    public void loadNextStep(SelectAmmunitionModel selectAmmunitionModel) {
        onFragmentInteractionListener.loadNextStep(selectAmmunitionModel);
    }

    @Override
    public void closeSteps(Integer ammunitionId) {
        onFragmentInteractionListener.closeSteps(ammunitionId);
    }

    /**
     * Must be implemented by the host activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Shows the step of the model above this one, so that back returns here.
         */
        void loadNextStep(SelectAmmunitionModel selectAmmunitionModel);

        /**
         * Ends the picker with the external id of the chosen ammunition.
         */
        void closeSteps(Integer ammunitionId);
    }
}
