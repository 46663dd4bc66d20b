package com.dortatra.xjddzhzpp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortatra.xjddzhzpp.R;
import com.dortatra.xjddzhzpp.ZpEditActivity;
import com.dortatra.xjddzhzpp.databinding.ItemLayoutSettingBinding;
import com.dortatra.xjddzhzpp.db.DatabaseHelper;
import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.dortatra.xjddzhzpp.db.ZpDao;

import java.util.List;

/**
 * Rows of the subject list. Tapping a name chooses that subject for the wheel and closes the list,
 * the remove icon deletes the subject, and the edit icon opens it in ZpEditActivity.
 */
public class ZpItemAdapter extends RecyclerView.Adapter<ZpItemAdapter.ViewHolder> {
    /**
     * The list is only read here; after a delete the listener has to supply a fresh list, since no
     * row is removed from this one.
     */
    private final List<ZpData> zpDataList;
    /**
     * It must be an Activity, because choosing a subject casts it and finishes it.
     */
    private final Context context;
    private final DeleteSubjectClickListener deleteSubjectClickListener;

    public ZpItemAdapter(List<ZpData> zpDataList, Context context, DeleteSubjectClickListener deleteSubjectClickListener) {
        this.zpDataList = zpDataList;
        this.context = context;
        this.deleteSubjectClickListener = deleteSubjectClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(ItemLayoutSettingBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZpData data = zpDataList.get(position);
        // This icon is also the delete button set up below.
        holder.binding.itemImageView.setImageResource(data.imageResource);
        holder.binding.itemTextView.setText(data.subjectName);
        holder.binding.itemButton.setImageResource(R.mipmap.ic_edit);
        holder.binding.itemTextView.setOnClickListener(v -> {
            // ZpFragment reads the chosen subject from "businessId" when it is shown again.
            SharedPreferencesHelper.getInstance(context).putString("businessId", data.id + "");
            ((Activity) context).finish();
        });
        // The subject is deleted at once, without asking. The row stays on screen until the
        // listener reloads the list.
        holder.binding.itemImageView.setOnClickListener(v -> {
            new ZpDao(DatabaseHelper.getInstance(context)).deleteZp(data.id);
            deleteSubjectClickListener.deleteSubjectClick();
        });
        // The subject's id goes to ZpEditActivity under "businessId", the same key that choosing a
        // subject stores as text.
        holder.binding.itemButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, ZpEditActivity.class);
            intent.putExtra("businessId", data.id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return zpDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemLayoutSettingBinding binding;

        ViewHolder(ItemLayoutSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One row: the icon shown beside the name, the subject's name and its id in zp_tb.
     */
    public static class ZpData {
        private final int imageResource;
        private final String subjectName;
        private final Integer id;

        public ZpData(int imageResource, String subjectName, Integer id) {
            this.imageResource = imageResource;
            this.subjectName = subjectName;
            this.id = id;
        }
    }

    /**
     * Told after a subject has been deleted, so the list can be loaded again.
     */
    public interface DeleteSubjectClickListener {
        void deleteSubjectClick();
    }
}
