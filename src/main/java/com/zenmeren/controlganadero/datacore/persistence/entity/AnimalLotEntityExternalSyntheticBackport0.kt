package com.zenmeren.controlganadero.datacore.persistence.entity
