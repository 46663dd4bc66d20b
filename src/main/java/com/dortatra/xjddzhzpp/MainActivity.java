/*
 * Builds the home screen as a ViewPager2 of four fragments, with a TabLayout kept in step by
 * TabLayoutMediator. HomePages fixes the tab order and each tab's icon and title. The same list
 * drives the adapter's page count, its fragment choice and the mediator's tab views, so pager
 * position n and tab n always refer to the same constant.
 */
package com.dortatra.xjddzhzpp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dortatra.xjddzhzpp.fragment.FingerFragment;
import com.dortatra.xjddzhzpp.fragment.MyFragment;
import com.dortatra.xjddzhzpp.fragment.NumFragment;
import com.dortatra.xjddzhzpp.fragment.ZpFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The order of the enum constants is the page and tab order: ZP, NUM, FINGER, ME.
     */
    private List<HomePages> tabList = Arrays.asList(HomePages.values());
    private ViewPager2 pagerVp;
    private TabLayout navigatorTl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pagerVp = findViewById(R.id.pager_vp);
        navigatorTl = findViewById(R.id.navigator_tl);
        HomePagerAdapter pageAdapter = new HomePagerAdapter(this, tabList);
        // The adapter has to be set before attach below, because the mediator reads the pager's
        // adapter when it is attached.
        pagerVp.setAdapter(pageAdapter);
        // The two false flags turn off automatic tab refresh on adapter changes and smooth
        // scrolling when a tab is picked.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(navigatorTl, pagerVp, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_item_home);
                ImageView imgIv = tab.getCustomView().findViewById(R.id.img_iv);
                // The null checks let the custom tab layout omit either view. All titles are empty
                // strings, so only the icon carries content.
                if (imgIv != null) imgIv.setImageResource(tabList.get(position).getDrawableId());
                TextView titleTv = tab.getCustomView().findViewById(R.id.title_tv);
                if (titleTv != null) titleTv.setText(tabList.get(position).getTitle());
            }
        });
        tabLayoutMediator.attach();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * FragmentStateAdapter asks for each page's fragment on demand by position and may recreate
     * pages that have scrolled away.
     */
    private class HomePagerAdapter extends FragmentStateAdapter{
        private List<HomePages> tabList;
        private final FragmentActivity fa;

        public HomePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<HomePages> tabList) {
            super(fragmentActivity);
            this.fa = fragmentActivity;
            this.tabList = tabList;
        }

        @Override
        public int getItemCount() {
            return tabList.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (tabList.get(position)) {
                case ZP:
                    return new ZpFragment();
                case NUM:
                    return new NumFragment();
                case FINGER:
                    return new FingerFragment();
                case ME:
                    return new MyFragment();
            }
            // Not reached for any HomePages value, since each of the four constants has a case
            // above.
            return null;
        }
    }

    /**
     * Each constant pairs a drawable resource for the tab icon with the tab's title text.
     */
    private enum HomePages{
        ZP(R.drawable.ic_tab_zp,""),
        NUM(R.drawable.ic_tab_num,""),
        FINGER(R.drawable.ic_tab_finger,""),
        ME(R.drawable.ic_tab_me,"");

        private final int drawableId;
        private final String title;

        HomePages(int drawableId, String title) {
            this.drawableId = drawableId;
            this.title = title;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getTitle() {
            return title;
        }
    }
}
