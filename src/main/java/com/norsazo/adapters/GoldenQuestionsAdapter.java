/*
 * Shows each question with radio buttons that are built at bind time from its answers. A checked
 * button writes its answer text into that Question's selected field, so the question list itself
 * carries the answers that getAnswers returns. If the list is an ObservableList, a callback
 * redraws the whole list on any change; otherwise the owner has to notify. Binding removes the
 * group's listener before it rebuilds and restores the buttons, and attaches a new one afterwards,
 * so binding never changes an answer.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.viewmodels.fragmentviewmodel.GoldenQuestionsViewModel.Question;

import java.util.List;

/**
 * The questionnaire's questions, each with its answers as radio buttons; a tapped answer becomes
 * the question's selected answer. When the list is observable, the rows follow its changes.
 */
public final class GoldenQuestionsAdapter extends RecyclerView.Adapter<GoldenQuestionsAdapter.QuestionViewHolder> {

    public final List<Question> questions;

    public GoldenQuestionsAdapter(List<Question> questions) {
        // The list is kept by reference, so questions that arrive later are shown.
        this.questions = questions;
        // Every kind of change leads to a full notifyDataSetChanged, so the start, count and move
        // arguments are never used.
        if (questions instanceof ObservableList) {
            ((ObservableList<Question>) questions).addOnListChangedCallback(
                    new ObservableList.OnListChangedCallback<ObservableList<Question>>() {
                        @Override
                        public void onChanged(ObservableList<Question> sender) {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onItemRangeChanged(ObservableList<Question> sender, int start, int count) {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onItemRangeInserted(ObservableList<Question> sender, int start, int count) {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onItemRangeMoved(ObservableList<Question> sender, int from, int to, int count) {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onItemRangeRemoved(ObservableList<Question> sender, int start, int count) {
                            notifyDataSetChanged();
                        }
                    });
        }
    }

    /** The questions with the answers chosen so far. */
    public List<Question> getAnswers() {
        // Returns the same list the adapter was given, not a copy. Each entry's selected holds the
        // answer chosen by a tap, or null.
        return questions;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_golden_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        Question question = questions.get(position);
        holder.questionText.setText(question.question);
        // The recycled group still holds the previous question's listener. Without clearing it,
        // the setChecked call below would fire that listener and write into the wrong Question's
        // selected.
        holder.answerGroup.setOnCheckedChangeListener(null);
        holder.answerGroup.removeAllViews();
        List<String> answers = question.answers;
        // A question whose answers list is null gets an empty group.
        for (int i = 0; answers != null && i < answers.size(); i++) {
            RadioButton button = new RadioButton(holder.itemView.getContext());
            // RadioGroup tracks the checked button by view id, so each button needs its own id.
            // The tag keeps the answer text that the listener reads back.
            button.setId(View.generateViewId());
            button.setText(answers.get(i));
            button.setTag(answers.get(i));
            holder.answerGroup.addView(button);
            // Matching is by text, so a selected value that equals no answer, or is null, leaves
            // every button unchecked.
            if (answers.get(i).equals(question.selected)) {
                button.setChecked(true);
            }
        }
        // The listener is attached only after the stored choice is restored. If checkedId finds no
        // view, for example when the group is cleared, selected becomes null.
        holder.answerGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            question.selected = checked != null ? (String) checked.getTag() : null;
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionText;
        public final RadioGroup answerGroup;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.question_text);
            answerGroup = itemView.findViewById(R.id.answer_group);
        }
    }
}
