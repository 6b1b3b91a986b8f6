/*
 * Shows the store's reviews in a list that loads page by page. The fragment owns allReviews and
 * the adapter. ReviewsViewModel fetches pages and calls back into updateList, while the scroll
 * listener reports visible positions so the view model can decide when to fetch the next page.
 * onResume asks the view model to reload from page 1, so the list is rebuilt each time the
 * fragment returns to the front.
 */
package galrevio.haretna.store.ProjectFeatures.Reviews;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentReviewsBinding;

import java.util.ArrayList;
import java.util.List;

public class ReviewsFragment extends Fragment {


    //region Variables
    FragmentReviewsBinding binding;
    /**
     * Shared with the adapter by reference; updateList changes it in place, and the adapter sees
     * the change after notifyDataSetChanged.
     */
    private List<CommentsRatingModel.DataBean> allReviews = new ArrayList<>();
    private CommentsRatingAdapter reviewsAdapter;
    private ReviewsViewModel reviewsViewModel;
    //endregion

    public ReviewsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reviews, container, false);
        // The scroll listener reads reviewsViewModel only when scroll events arrive, and the model
        // is assigned right after, before any scrolling can happen.
        initRecyclerView();
        reviewsViewModel = new ReviewsViewModel(getActivity(), this);
        binding.setReviewsVM(reviewsViewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        reviewsViewModel.onResume();
    }

    //region Main Methods
    private void initRecyclerView() {
        reviewsAdapter = new CommentsRatingAdapter(getActivity(), allReviews);
        binding.list.setAdapter(reviewsAdapter);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list's layout manager must be a LinearLayoutManager or a subclass, otherwise
                // the casts on the next lines throw.
                int totalItemCount = binding.list.getLayoutManager().getItemCount();
                int lastVisibleItemPosition = ((LinearLayoutManager) binding.list.getLayoutManager()).findLastVisibleItemPosition();
                int firstVisibleItemPosition = ((LinearLayoutManager) binding.list.getLayoutManager()).findFirstVisibleItemPosition();
                reviewsViewModel.onScroll(lastVisibleItemPosition, firstVisibleItemPosition, totalItemCount);
            }
        });
    }

    public void updateList(List<CommentsRatingModel.DataBean> list, int page) {
        // Page 1 replaces the contents, as after a resume or refresh, while later pages append: a
        // first page of n rows followed by page 2 with m rows leaves n plus m rows.
        if (page == 1) {
            allReviews.clear();
        }
        allReviews.addAll(list);
        reviewsAdapter.notifyDataSetChanged();
        // The layout animation runs only for a fresh first page, so appended rows don't replay it.
        if (page == 1) {
            binding.list.scheduleLayoutAnimation();
        }
    }
//endregion
}
