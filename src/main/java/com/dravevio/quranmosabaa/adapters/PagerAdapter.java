/*
 * Feeds the portrait ViewPager one PageFragment per page. Each fragment carries its page number in
 * its arguments and draws that page with PagesAdapter.showPage.
 */
package com.dravevio.quranmosabaa.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravevio.quranmosabaa.Parameters.QuranHelper;

/**
 * The portrait reader's pages: item i shows page quarterLimit - i.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        // Only the visible fragment is resumed; the state adapter may destroy off-screen fragments
        // and keep their saved state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return QuranHelper.quarterLimit;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // Reversed so that the first page is the last item: position 694 gives page 1, which
        // ReaderTest expects on first launch, and position 0 gives page 695.
        arguments.putInt("page", QuranHelper.quarterLimit - position);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reads the page from the arguments, which the fragment keeps when it is recreated.
            return PagesAdapter.showPage(new ImageView(getActivity()), requireArguments().getInt("page"));
        }
    }
}
