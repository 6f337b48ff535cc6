/*
 * Binds a Button to a picked date the same way as DatePickerHelper: the fields start at today, the
 * button shows them as yyyy-MM-dd, and a click opens a DatePickerDialog at the held date. Choosing
 * a date updates the fields, the button text and the optional listener; nothing here sets the date
 * from code.
 */
package com.obriren.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HuiyuanchaxunDatePickerHelper {
	SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd");
	Button btn;
	int year;
	int mon;
	int day;
	OnPickerSelectedListener onPickerSelectedListener;

	public interface OnPickerSelectedListener {
		void OnPickerSelected(String date);
	}

	public void setOnPickerSelectedListener(
			OnPickerSelectedListener onPickerSelectedListener) {
		this.onPickerSelectedListener = onPickerSelectedListener;
	}

	public HuiyuanchaxunDatePickerHelper(final Context context, final Button btn) {
		this.btn = btn;
		// 得到系统时间

		final Calendar now = Calendar.getInstance();
		year = now.get(Calendar.YEAR);
		mon = now.get(Calendar.MONTH) + 1;
		day = now.get(Calendar.DAY_OF_MONTH);
		btn.setText(getDateString());
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog datePickDlg = new DatePickerDialog(context,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int y,
									int m, int d) {
								year = y;
								// The dialog's month is 0-based, so picking March gives m = 2,
								// stored as 3.
								mon = m + 1;
								day = d;
								btn.setText(getDateString());
								if (onPickerSelectedListener != null)
									onPickerSelectedListener
											.OnPickerSelected(getDateString());
							}
						}, year, mon - 1, day);
				datePickDlg.show();
			}
		});
	}

	public String getDateString() {
		// Zero-padded, so month 3 and day 7 print as 03 and 07.
		String date = String.format("%04d-%02d-%02d", year, mon, day);

		return date;
	}
}
