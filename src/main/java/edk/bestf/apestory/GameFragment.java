/*
 * Runs a slot-machine animation. Each spin is a SpinTask that disables the three buttons and
 * publishes 27 progress steps 50 ms apart; on each step the UI thread draws a fresh random grid
 * into twelve image views. When a spin ends, resetRound shows a new random win and resets the bet
 * to 200. The buttons are then re-enabled, unless auto-spin is on, in which case the next spin
 * starts straight away.
 */
package edk.bestf.apestory;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class GameFragment extends Fragment implements View.OnClickListener {

    /**
     * Generated symbol values 0 to 2 index into this array, so its length must stay 3 to match
     * nextInt(3).
     */
    private int[] symbolIds = {R.drawable.image3, R.drawable.image2, R.drawable.image1,};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, null);
        bindViews(view);
        return view;
    }

    class SpinTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onProgressUpdate(Void... progress) {

            super.onProgressUpdate(progress);
            // This runs on the UI thread once per publishProgress call, which is why views can be
            // updated here.
            showSymbols(generateSymbols());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setButtonsEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // 27 steps of 50 ms make each spin last roughly 1.35 seconds.
            for (int i = 0; i < 27; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupted sleep is printed and the loop goes on, so all 27 frames are
                    // still published.
                    e.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            resetRound();
            // After Auto is pressed, each spin starts the next and the buttons stay disabled, until
            // the fragment's view is destroyed.
            if (autoSpin) {
                new SpinTask().execute();
            } else {
                setButtonsEnabled(true);
            }
        }
    }

    private int[][] generateSymbols() {
        Random rnd = new Random();
        // Fills a 5 by 3 grid and stores it in the symbols field; showSymbols reads only the first
        // four rows.
        symbols = new int[5][3];
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                symbols[i][j] = rnd.nextInt(3);
            }
        }
        return symbols;
    }

    private void resetRound() {
        Random rnd = new Random();
        // The win is a value from 0 to 999, drawn without reference to the grid that was shown.
        winAmount = rnd.nextInt(1000);
        bet = 200;
        winText.setText("WIN: " + String.valueOf(winAmount));
        betText.setText("BET: " + String.valueOf(bet));
    }

    private void bindViews(View rootView) {
        slotImage11 = rootView.findViewById(R.id.image11);
        slotImage12 = rootView.findViewById(R.id.image12);
        slotImage13 = rootView.findViewById(R.id.image13);
        slotImage21 = rootView.findViewById(R.id.image21);
        slotImage22 = rootView.findViewById(R.id.image22);
        slotImage23 = rootView.findViewById(R.id.image23);
        slotImage31 = rootView.findViewById(R.id.image31);
        slotImage32 = rootView.findViewById(R.id.image32);
        slotImage33 = rootView.findViewById(R.id.image33);
        slotImage41 = rootView.findViewById(R.id.image41);
        slotImage42 = rootView.findViewById(R.id.image42);
        slotImage43 = rootView.findViewById(R.id.image43);

        betText = rootView.findViewById(R.id.textViewBet);
        winText = rootView.findViewById(R.id.textViewWin);

        spinButton = rootView.findViewById(R.id.buttonSpin);
        spinButton.setOnClickListener(this);
        betButton = rootView.findViewById(R.id.buttonBet);
        betButton.setOnClickListener(this);
        autoButton = rootView.findViewById(R.id.buttonAuto);
        autoButton.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag ends an auto chain after its current spin, because onPostExecute then
        // re-enables the buttons instead of starting a new task.
        autoSpin = false;
    }

    private void setButtonsEnabled(boolean b) {
        spinButton.setEnabled(b);
        betButton.setEnabled(b);
        autoButton.setEnabled(b);
    }

    private void showSymbols(int[][] symbols) {
        // The row index comes first, so symbols[1][2] feeds slotImage23.
        slotImage11.setImageResource(symbolIds[symbols[0][0]]);
        slotImage12.setImageResource(symbolIds[symbols[0][1]]);
        slotImage13.setImageResource(symbolIds[symbols[0][2]]);
        slotImage21.setImageResource(symbolIds[symbols[1][0]]);
        slotImage22.setImageResource(symbolIds[symbols[1][1]]);
        slotImage23.setImageResource(symbolIds[symbols[1][2]]);
        slotImage31.setImageResource(symbolIds[symbols[2][0]]);
        slotImage32.setImageResource(symbolIds[symbols[2][1]]);
        slotImage33.setImageResource(symbolIds[symbols[2][2]]);
        slotImage41.setImageResource(symbolIds[symbols[3][0]]);
        slotImage42.setImageResource(symbolIds[symbols[3][1]]);
        slotImage43.setImageResource(symbolIds[symbols[3][2]]);
    }

    private int bet = 200;
    private int winAmount;
    private boolean autoSpin;
    private int[][] symbols;
    ImageView slotImage11;
    ImageView slotImage21;
    ImageView slotImage31;
    ImageView slotImage41;
    ImageView slotImage12;
    ImageView slotImage22;
    ImageView slotImage32;
    ImageView slotImage42;
    ImageView slotImage13;
    ImageView slotImage23;
    ImageView slotImage33;
    ImageView slotImage43;
    TextView betText;
    TextView winText;
    Button spinButton;
    Button betButton;
    Button autoButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSpin:
                new SpinTask().execute();
                break;
            case R.id.buttonBet:
                // This changes only the stored and displayed bet; resetRound sets it back to 200
                // when the next spin ends.
                bet = 500;
                betText.setText("BET: " + String.valueOf(bet));
                break;
            case R.id.buttonAuto:
                // The flag is set before starting, so the first spin's onPostExecute chains into
                // the next one and the buttons stay disabled.
                autoSpin = true;
                new SpinTask().execute();
                break;
        }
    }
}
