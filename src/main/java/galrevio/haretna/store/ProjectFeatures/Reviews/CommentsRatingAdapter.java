/*
 * Binds each review entry (the client's name, comment, star rating and image) to an item_rating
 * row in a RecyclerView. The list given to the constructor is kept by reference. The owner can
 * therefore add or clear entries and then call notifyDataSetChanged without handing over a new
 * list.
 */
package galrevio.haretna.store.ProjectFeatures.Reviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.databinding.ItemRatingBinding;

import java.util.ArrayList;
import java.util.List;

public class CommentsRatingAdapter extends RecyclerView.Adapter<CommentsRatingAdapter.MyViewHolder> {

    //region Variables
    public List<CommentsRatingModel.DataBean> list = new ArrayList<>();
    Activity activity;
    ItemRatingBinding binding;
    //endregion

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only the root view is passed on; onBindViewHolder looks the binding up again from the
         * item view.
         */
        public MyViewHolder(ItemRatingBinding binding) {
            super(binding.getRoot());
        }
    }

    public CommentsRatingAdapter(Activity activity, List<CommentsRatingModel.DataBean> list) {
        this.activity = activity;
        this.list = list;
        // The list must be non-null, because its size is read here.
        Log.e("ListSize", "" + list.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rating, parent, false);
        return new MyViewHolder(binding);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CommentsRatingModel.DataBean dataBean = list.get(position);
        // The row's own binding: the field only holds the last row created, and rows are reused.
        ItemRatingBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.name.setText(dataBean.client_name);
        binding.comment.setText(dataBean.comment);
        // The integer rate is widened to float for the rating bar.
        binding.starBar.setRating(dataBean.rate);
        Utilities.downLoadImage(binding.image, dataBean.client_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
