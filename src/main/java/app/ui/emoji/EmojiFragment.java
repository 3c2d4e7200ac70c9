/*
 * A fragment that shows a grid of strings taken from its arguments through an EmojiAdapter.
 * onCreate reads ARG_listData and ARG_POSITION. onCreateView then builds the grid and gives the
 * adapter a copy of the strings, the position as its mode, and the listener. The listener is the
 * host context, cast in onAttach, so the hosting activity must implement OnPackageChosenListener.
 */
package app.ui.emoji;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booster.OnPackageChosenListener;
import app.ui.list.EmojiAdapter;
import gfx.tool.Game.booster.app.R;

public class EmojiFragment extends Fragment {
    public RecyclerView recyclerView;
    public EmojiAdapter adapter;
    public String[] listData;
    public OnPackageChosenListener listener;
    public int position = 0;

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the context reference taken in onAttach.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_emoji, container, false);
        // With no string array in the arguments, the bare layout is returned with no layout
        // manager or adapter set.
        if (listData == null) return rootView;
        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);
        // Position 5 uses a three-column grid; every other position uses five columns.
        if (position == 5) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),5));
        }
        adapter = new EmojiAdapter(getActivity(), listener);
        adapter.mode = position;
        // Copies the strings into a new array, so the adapter does not hold the arguments' own
        // array.
        adapter.emojis = new String[listData.length];
        for (int i = 0; i < listData.length; i++) {
            adapter.emojis[i] = listData[i];
        }
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listData = getArguments().getStringArray("ARG_listData");
            position = getArguments().getInt("ARG_POSITION");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnPackageChosenListener throws ClassCastException here,
        // when the fragment is attached.
        this.listener = (OnPackageChosenListener) context ;
    }
}
