package com.weltero.common.picker

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

typealias CustomTimePickerBuilder = TimePickerBuilder

typealias CustomTimePickerView = TimePickerView
