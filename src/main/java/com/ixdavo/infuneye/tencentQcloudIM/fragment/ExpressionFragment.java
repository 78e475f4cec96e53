/*
 * Shows one page of emoji in a seven-column grid. create stores the list in the argument bundle.
 * onCreateView builds the adapter and hands it the listener set beforehand, and onViewCreated then
 * reads the list back from the arguments into the adapter. The list stays in the arguments when
 * the view is rebuilt, while the listener lives only in a field.
 */
package com.ixdavo.infuneye.tencentQcloudIM.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.ExpressionAdapter;
import com.ixdavo.infuneye.tencentQcloudIM.model.EmojiEntity;

import java.util.ArrayList;

/**
 * 表情显示Fragment
 */

public class ExpressionFragment extends Fragment {
  private static final String KEY_SERIALIZABLE = "KEY_SERIALIZABLE";
  private ExpressionAdapter expressionAdapter;
  private OnItemClickListener<EmojiEntity> onItemClickListener;

  /**
   * This is the only shown way to supply the emoji list. A fragment made with the plain
   * constructor has no arguments, so onViewCreated cannot read a list from getArguments().
   */
  public static ExpressionFragment create(ArrayList<EmojiEntity> emojiEntityList) {
    ExpressionFragment expressionFragment = new ExpressionFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_SERIALIZABLE, emojiEntityList);
    expressionFragment.setArguments(bundle);
    return expressionFragment;
  }

  /**
   * Must be called before onCreateView, because the adapter takes the listener only once, when it
   * is created. A later call does not reach an adapter that already exists.
   */
  public void setOnItemClickListener(OnItemClickListener<EmojiEntity> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_expression, container, false);
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    // Seven columns per row, so for example 21 emoji fill three rows.
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
    expressionAdapter = new ExpressionAdapter();
    expressionAdapter.setOnItemClickListener(onItemClickListener);
    recyclerView.setAdapter(expressionAdapter);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ArrayList<EmojiEntity> emojiEntityList = (ArrayList<EmojiEntity>) getArguments().getSerializable(KEY_SERIALIZABLE);
    expressionAdapter.setEmojiEntityList(emojiEntityList);
  }
}
