/*
 * Logs the concrete subclass name when a fragment is created and destroyed, so subclasses get
 * lifecycle traces just by extending it.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meldaren.wanxiangyy.utils.LogUtils;

/**
 * 打印生命周期的 Fragment 基类
 */
public abstract class BaseLifeCircleFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(getClass().getSimpleName() + "  onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(getClass().getSimpleName() + "  onDestroy");
    }
}
