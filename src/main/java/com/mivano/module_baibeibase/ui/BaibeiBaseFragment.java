package com.mivano.module_baibeibase.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivano.module_baibeibase.presenter.IAppPresenter;

/** Base page: layout, ButterKnife binding, initView then initSubData; destroys the presenter. */
public abstract class BaibeiBaseFragment extends Fragment {
    /**
     * The host activity while attached, when it is a BaibeiBaseActivity.
     */
    public BaibeiBaseActivity mActivity;
    /**
     * True from the end of initView until the view is destroyed.
     */
    public boolean isViewInit;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaibeiBaseActivity) {
            mActivity = (BaibeiBaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContextView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isViewInit = true;
        initSubData();
    }

    @Override
    public void onDestroyView() {
        isViewInit = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IAppPresenter presenter = getAppPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    protected abstract int getContextView();

    protected abstract void initView();

    protected abstract void initSubData();

    /**
     * Lets the page handle a back request of the given kind. True means it was handled.
     */
    public abstract boolean onHandleBack(String type);

    /**
     * The presenter this page hands to the base class. Null means none.
     */
    @Nullable
    public IAppPresenter getAppPresenter() {
        return null;
    }
}
