/*
 * Binds a Button to one date: the button shows the held date as yyyy-MM-dd, and a click opens a
 * DatePickerDialog set to that date. The year, 1-based month and day fields are the only date
 * state; the constructor fills them with today, the dialog callback and the setDate methods
 * overwrite them, and getDateString and getDate read them. After a pick, the button text and the
 * optional listener get the same string.
 */
package com.obriren.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {
	SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd");
	Button btn;
	int year;
	/**
	 * 1-based, while Calendar and DatePickerDialog count months from 0, so each crossing adds or
	 * subtracts 1.
	 */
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

	public DatePickerHelper(final Context context, final Button btn) {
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
		String date = String.format("%04d-%02d-%02d", year, mon, day);

		return date;
	}

	/**
	 * Parsing is lenient by default, so a month such as 13 rolls into the next year; on failure
	 * the fields keep their old values but the button is blanked.
	 */
	public void setDate(String yyyyMMdd) {
		Date date;
		try {
			date = format1.parse(yyyyMMdd);

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			setDate(cal);
			btn.setText(getDateString());
		} catch (ParseException e) {
			e.printStackTrace();
			btn.setText("");
		}
	}

	public void setDate2(String yyyyMMdd) {
		Date date;
		try {
			date = format2.parse(yyyyMMdd);

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			setDate(cal);
			btn.setText(getDateString());
		} catch (ParseException e) {
			e.printStackTrace();
			btn.setText("");
		}
	}

	public void setDate2(Calendar cal) {
		setDate(cal);
		btn.setText(getDateString());
	}

	/**
	 * Copies only the date fields and leaves the button text alone; setDate2(Calendar) also
	 * refreshes it.
	 */
	public void setDate(Calendar now) {
		year = now.get(Calendar.YEAR);
		mon = now.get(Calendar.MONTH) + 1;
		day = now.get(Calendar.DAY_OF_MONTH);
	}

	public Calendar getDate() {
		// Starts from the current moment, so the returned Calendar keeps the present time of day.
		Calendar date = Calendar.getInstance();
		date.set(Calendar.YEAR, year);
		date.set(Calendar.MONTH, mon - 1);
		date.set(Calendar.DAY_OF_MONTH, day);
		return date;
	}
}
