/*
 * Shows a list of Reservation rows. Each row shows the master's name and class, the price, the
 * from and till dates, and the bonus count. A click on a row's cancel area sends that
 * reservation's id and its current position to a CancelAppointmentListener. Data comes only
 * through setAppointments, which swaps the list reference and redraws every row. The listener must
 * be set before any cancel area is clicked, because the click handler calls it without a null
 * check.
 */
package com.weltarex.estet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarex.estet.R;
import com.weltarex.estet.api.model.profile.Reservation;

import java.util.List;
import java.util.Locale;

@Deprecated
public class CurrentAppointmentsAdapter extends RecyclerView.Adapter<CurrentAppointmentsAdapter.AppointmentsViewHolder> {

    /**
     * Held by reference as passed, and null until setAppointments is first called.
     */
    private List<Reservation> appointments;
    /**
     * Only the most recently created holder is kept. Each onCreateViewHolder call overwrites it,
     * so it need not match any given position.
     */
    private AppointmentsViewHolder appointmentsViewHolder;
    private CancelAppointmentListener cancelAppointmentListener;

    @NonNull
    @Override
    public AppointmentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_current_appointment_record, parent, false);

        appointmentsViewHolder = new AppointmentsViewHolder(view);

        return appointmentsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentsViewHolder holder, int position) {
        Reservation appointment = appointments.get(position);

        holder.masterName.setText(appointment.getMaster().getFullname());
        holder.masterPosition.setText(appointment.getMaster().get_class());
        // Locale.US keeps the digits in ASCII with no grouping, so a price of 1500 shows as
        // "1500".
        holder.masterPrice.setText(String.format(Locale.US, "%d", appointment.getPrice()));
        // The date view gets getDateFrom and the time view gets getDateTill, both passed through
        // as returned.
        holder.date.setText(appointment.getDateFrom());
        holder.time.setText(appointment.getDateTill());
        holder.dateBonus.setText(String.format(Locale.US, "%d", appointment.getBonuses()));

        holder.cancelView.setVisibility(View.VISIBLE);
        holder.cancelView.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, because rows
            // can shift after binding. A holder with no adapter position, such as one being
            // removed, ignores the click.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) cancelAppointmentListener.onCancelClick(appointments.get(current).getId(), current);
        });
    }

    public void setAppointments(List<Reservation> appointments) {
        this.appointments = appointments;
        // notifyDataSetChanged rebinds all visible rows, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void deleteAppointment(int positionInArray) {
    }

    public AppointmentsViewHolder getAppointmentsViewHolder() {
        return appointmentsViewHolder;
    }

    public void setCancelAppointmentListener(CancelAppointmentListener cancelAppointmentListener) {
        this.cancelAppointmentListener = cancelAppointmentListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return appointments == null ? 0 : appointments.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor. They must therefore stay
     * non-private and keep the names the binding class assigns.
     */
    public class AppointmentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.master_name)
        TextView masterName;
        @BindView(R.id.master_position)
        TextView masterPosition;
        @BindView(R.id.master_price)
        TextView masterPrice;
        @BindView(R.id.dateBonus)
        TextView dateBonus;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.view_foreground)
        RelativeLayout AppointmentItem;
        @BindView(R.id.view_background)
        RelativeLayout cancelView;

        AppointmentsViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        public RelativeLayout getAppointmentItem() {
            return AppointmentItem;
        }

        public RelativeLayout getCancelView() {
            return cancelView;
        }
    }

    /**
     * id is the reservation's id. idInArray is the adapter position at click time, which is also
     * its index in the list.
     */
    public interface CancelAppointmentListener {
        void onCancelClick(int id, int idInArray);
    }
}
